/*
 * Reports the app's language, and getAppLang always returns the Farsi code.
 */
package org.selleza.mobapp.utils.multiLang;

public class LangMngLib {

        public static String getAppLang(){
            return ILangISOCode.Farsi;
        }
}
