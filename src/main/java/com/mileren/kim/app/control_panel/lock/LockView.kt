package com.mileren.kim.app.control_panel.lock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mileren.kim.R
import com.mileren.kim.app.preferences.PreferenceValues

/**
 * The parental gate: it shows the title and message it is given and asks for the product
 * LockController.BASE x n, which a young child cannot give. In baby mode the answer is the stored
 * PIN; otherwise n is drawn anew each time the gate opens. Only the right answer closes the gate
 * and runs the unlock action; a wrong one keeps it shut.
 */
class LockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val title: TextView
    private val message: TextView
    private val question: TextView
    private val answer: EditText
    private var expected = 0
    private var onUnlock: Runnable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lock_gate, this, true)
        title = findViewById(R.id.lockTitle)
        message = findViewById(R.id.lockMessage)
        question = findViewById(R.id.lockQuestion)
        answer = findViewById(R.id.lockAnswer)
        findViewById<Button>(R.id.lockConfirm).setOnClickListener { checkAnswer(answer.text.toString()) }
        findViewById<View>(R.id.lockClose).setOnClickListener { visibility = View.GONE }
    }

    fun showGate(titleText: String, messageText: String, unlock: Runnable) {
        val pin = PreferenceValues.getPin(context).toIntOrNull()
        val n = if (pin != null) pin / LockController.BASE else LockController.generateNumberfrom0to10()
        expected = LockController.BASE * n
        onUnlock = unlock
        title.text = titleText
        message.text = messageText
        question.text = context.getString(R.string.parental_gate_question, LockController.BASE, n)
        answer.setText("")
        visibility = View.VISIBLE
    }

    /** The gate closes and unlocks when the answer is the expected product. */
    fun checkAnswer(given: String) {
        if (given.trim().toIntOrNull() != expected) {
            answer.setText("")
            answer.error = context.getString(R.string.parental_gate_wrong)
            return
        }
        visibility = View.GONE
        onUnlock?.run()
    }
}
