package welratec.trakzee.remote;

import com.google.gson.JsonArray;

/**
 * A reply whose data is read as raw JSON rows. isServerNotReachable is set by MyRetrofit when the
 * server could not be reached at all.
 */
public class ApiResult extends ApiResponse<JsonArray> {
    private boolean isServerNotReachable;

    public boolean isServerNotReachable() {
        return isServerNotReachable;
    }
}
