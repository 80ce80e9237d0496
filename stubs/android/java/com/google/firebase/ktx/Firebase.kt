// Stand-in for Firebase's Kotlin entry point (firebase-common-ktx is not served).
package com.google.firebase.ktx

object Firebase
