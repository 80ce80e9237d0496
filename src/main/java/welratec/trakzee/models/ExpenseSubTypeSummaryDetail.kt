/*
 * An empty outer class holding one empty nested class, nothing more.
 */
package welratec.trakzee.models

class ExpenseSubTypeSummaryDetail {
    class ExpenseSubtypeSummaryDetailItem
}
