package preview

/**
 * Abstract, and adds nothing to f.e_2.
 */
abstract class BaseActivity : f.e_2()
