package welratec.trakzee.enums

/** A job status that the job reports filter by, with the id the server knows it by. */
enum class EnumJobStatus(val statusId: Int) {
    ALL(0)
}
