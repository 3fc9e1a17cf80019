/*
 * Holds a question string, its answer and a qImg string, all read-only.
 */
package org.selleza.mobapp.dataModel

class Question (val question: String, val answer: String, val qImg: String)
