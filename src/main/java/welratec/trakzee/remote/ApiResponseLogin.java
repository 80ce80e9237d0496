package welratec.trakzee.remote;

/** The envelope of the login endpoints. */
public class ApiResponseLogin<T> extends ApiResponse<T> {
}
