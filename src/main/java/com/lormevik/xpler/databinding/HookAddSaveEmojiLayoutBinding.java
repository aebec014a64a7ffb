/*
 * Declares an empty final binding type that holds no views or other state.
 */
package com.lormevik.xpler.databinding;

public final class HookAddSaveEmojiLayoutBinding {
}
