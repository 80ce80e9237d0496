/*
 * Declares an empty class with no members of its own.
 */
package welratec.trakzee.roomdatabase.language

class LanguageItem
