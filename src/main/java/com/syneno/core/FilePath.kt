package com.syneno.core

/**
 * The file of the photo being edited; the edited photo is written back over it.
 */
class FilePath {

    var path: String = ""
}
