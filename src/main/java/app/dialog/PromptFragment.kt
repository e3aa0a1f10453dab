package app.dialog

/**
 * A profile prompt's dialog; ProfilePromptManager looks a shown prompt up under this class's name.
 */
abstract class PromptFragment : BaseProfileDialog()
