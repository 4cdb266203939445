// Stand-in for firebase-common-ktx's Firebase entry object (not served here); Firebase extensions hang off it.
package com.google.firebase.ktx

object Firebase
