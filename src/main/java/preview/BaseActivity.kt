package preview

import androidx.appcompat.app.AppCompatActivity

/**
 * Abstract, and adds nothing to AppCompatActivity.
 */
abstract class BaseActivity : AppCompatActivity()
