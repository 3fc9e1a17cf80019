/*
 * Holds the two language codes the app knows, as interface constants.
 */
package org.selleza.mobapp.utils.multiLang;

public interface ILangISOCode {
    String English = "en";
    String Farsi = "fa";
}
