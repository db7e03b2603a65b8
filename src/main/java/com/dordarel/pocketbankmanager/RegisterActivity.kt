package com.dordarel.pocketbankmanager

/** @noinspection ALL*/
class RegisterActivity {
}
