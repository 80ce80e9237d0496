package welratec.trakzee.models

class JobFilterModel {
    class Status
}
