package welratec.trakzee.remote;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope: {"success": .., "message": .., "data": ..}. Java, so that callers
 * may read it both as properties (data, isSuccess) and through its getters.
 */
public class ApiResponse<T> {
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
