/*
 * Holds one sticker's asset file name, which stickerPath turns into a path.
 */
package com.syneno.screens.fragments.tools.fragments.stickers

class StickerVM (val name: String)
