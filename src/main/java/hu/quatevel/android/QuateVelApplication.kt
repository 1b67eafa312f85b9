/*
 * Declares an Application subclass that adds nothing to the platform default.
 */
package hu.quatevel.android

import android.app.Application

class QuateVelApplication : Application()
