package welratec.trakzee.extension

import android.graphics.Color
import java.util.Currency

/** The symbol of a currency code ("INR" gives "₹"); a text that is no code stays as it is. */
fun String.currencySymbol(): String = runCatching { Currency.getInstance(this).symbol }.getOrDefault(this)

/** The colour that "#RRGGBB" names, or def's when it names none. */
fun String.parseColorOrDefault(def: String): Int = runCatching { Color.parseColor(this) }.getOrElse { Color.parseColor(def) }

fun getCurrencySymbol(code: String) = code.currencySymbol()
