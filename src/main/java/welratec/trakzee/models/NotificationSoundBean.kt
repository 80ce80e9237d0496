/*
 * Declares an empty class; it has no members at all.
 */
package welratec.trakzee.models

class NotificationSoundBean
