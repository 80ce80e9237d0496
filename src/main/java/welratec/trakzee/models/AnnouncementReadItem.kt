/*
 * Declares a model class that has no fields, methods or body.
 */
package welratec.trakzee.models

class AnnouncementReadItem
