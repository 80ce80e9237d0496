/*
 * Declares StatusCommandBean as a class with no properties or members.
 */
package welratec.trakzee.models

class StatusCommandBean
