package welratec.trakzee.remote;

/** The envelope of the report endpoints. */
public class ReportApiWrapper<T> extends ApiResponse<T> {
}
