// Stand-in for the native password-keyboard cipher library (not served by any registry): the
// listener of its password dialog. a(String) receives the cipher text of the entered password,
// a() is called when the keyboard is closed without input.
package com.dalvonor.kqcipher;

public interface a_2 {

    void a(String cipherText);

    void a();
}
