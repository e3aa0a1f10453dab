package app.dialog;

/**
 * Base of the edit screens shown as dialogs (UserActionFragment): a BaseDialogFragment.
 */
public abstract class BaseFragment extends BaseDialogFragment {
}
