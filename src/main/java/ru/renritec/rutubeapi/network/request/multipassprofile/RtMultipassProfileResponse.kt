/*
 * Holds the account profile returned by both requests. Any missing string or id stays null, and
 * both boolean flags default to false.
 */
package ru.renritec.rutubeapi.network.request.multipassprofile

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtMultipassProfileResponse(
    val id:Long?=null,
    val first_name:String? = null,
    val birth_date:String?= null,
    val date_joined:String?= null,
    val email:String?= null,
    val new_email:String?= null,
    val confirmed_email:String?= null,
    val is_email_confirmed:Boolean = false,
    val phone_number:String?= null,
    val masked_phone_number:String?= null,
    val gender:String?= null,
    val is_partner:Boolean = false
) : BaseJsonResponse()
