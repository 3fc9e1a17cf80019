/*
 * Pairs a numeric document type id with its name, both fixed at construction.
 */
package org.selleza.mobapp.tours.adapters

class DocumentType {

    val typeId: Int
    val documentType: String

    constructor(typeId: Int, documentType: String) {
        this.typeId = typeId
        this.documentType = documentType
    }
}
