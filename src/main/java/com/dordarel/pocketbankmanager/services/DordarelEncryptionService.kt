/*
 * Singleton exposing an encrypt and a decrypt function on strings; encrypt visits each input
 * character, adding 117 to its character code and formatting results in hex.
 */
package com.dordarel.pocketbankmanager.services

object DordarelEncryptionService {

    fun encrypt (strToEncrypt : String): String {
        val intStr: String =""
        for (char in strToEncrypt)   {
            val newASCII = char.code + 117
            val intStringASCII = Integer.toHexString(newASCII)
            val hexBaseForGTV = Integer.toHexString(877)
        }
            return intStr
    }

    fun decrypt (encryptText :String): String{
     return ""
    }
}
