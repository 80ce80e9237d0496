/*
 * Declares ShareLocationItem as a class with no properties or members.
 */
package welratec.trakzee.models

class ShareLocationItem
