/*
 * An empty DialogFragment subclass that adds nothing to the AndroidX behaviour.
 */
package com.bribeza.base.widget;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
