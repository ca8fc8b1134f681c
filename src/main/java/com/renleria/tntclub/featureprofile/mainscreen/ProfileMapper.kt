/*
 * Declares an empty class with no members, so it has no behavior.
 */
package com.renleria.tntclub.featureprofile.mainscreen

class ProfileMapper {

}
