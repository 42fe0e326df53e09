package unnamed

import android.view.View

/** Click listener taking a Kotlin lambda. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}
