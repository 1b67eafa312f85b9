/*
 * Declares an empty class with no body, members or supertype.
 */
package hu.quatevel.android

@Suppress("unused")
class DisabledHuMainActivity
