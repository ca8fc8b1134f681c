/*
 * Marker event with no payload; ProfileFragment's subscriber answers it by asking the presenter to
 * delete the avatar.
 */
package com.renleria.tntclub.screens.profile;

public class ProfileEvents$OnAvatarDeleteClickEvent {
}
