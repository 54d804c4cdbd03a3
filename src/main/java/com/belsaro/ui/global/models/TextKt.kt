/*
 * Extension that wraps any String in a Text, so "Hi".toText() gives Text("Hi").
 */
package com.belsaro.ui.global.models

fun String.toText() = Text(this)
