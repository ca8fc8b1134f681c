/*
 * Marker event with no payload; ProfileFragment's subscriber answers it by starting the camera
 * flow.
 */
package com.renleria.tntclub.screens.profile;

public class ProfileEvents$OnCameraAvatarClickEvent {
}
