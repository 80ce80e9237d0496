/*
 * Declares SendCommandItemAIS140 as a class with no properties or members.
 */
package welratec.trakzee.models

class SendCommandItemAIS140
