/*
 * Row kinds in the profile list; each ordinal serves as the adapter's view type.
 */
package com.renleria.tntclub.screens.profile.adapter;

public enum  ProfileViewType {
    HEADER_TYPE,
    ACTION_TYPE,
    FOOTER_TYPE,
    AD_TYPE
}
