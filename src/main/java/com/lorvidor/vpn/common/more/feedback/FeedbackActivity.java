/*
 * Shows a text field and a send button. On send it trims the text, refuses empty text with a
 * toast, and otherwise posts a FeedbackRequest to the feedback path. The reply comes back on the
 * main thread. Code 0 shows thanks and closes the screen; anything else shows a failure toast and
 * keeps the screen open.
 */
package com.lorvidor.vpn.common.more.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.PsGallonHorizontal_2;
import com.bribeza.base.network.SeedEquallyReversing.LastPanningGateways_2;
import com.lorvidor.vpn.R;
import com.lorvidor.vpn.common.ui.CommonActivity;

/** The feedback screen: a text field whose text is sent to the server. */
public class FeedbackActivity extends CommonActivity {

    /** Opens the screen; callers pass the application context, hence a new task. */
    public static void StopsSliderLifetime(Context context) {
        // Starting an activity from a non-activity context throws without NEW_TASK.
        context.startActivity(new Intent(context, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static class FeedbackRequest extends BaseRequest {
        /**
         * Gson writes this field, so the body is {"content":"..."}.
         */
        final String content;

        FeedbackRequest(String content) {
            this.content = content;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        EditText text = findViewById(R.id.feedback_text);
        // Trimming here sends " Faster servers " as Faster servers and treats text of spaces alone
        // as empty.
        findViewById(R.id.feedback_send).setOnClickListener(v -> send(text.getText().toString().trim()));
    }

    private void send(String content) {
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        PsGallonHorizontal_2.AloneWeightDictionaries().LoseWriterSmallest(LastPanningGateways_2.FEEDBACK,
                new FeedbackRequest(content), Object.class, response -> {
                    boolean sent = response.AloneWeightDictionaries();
                    Toast.makeText(this, sent ? R.string.feedback_thanks : R.string.feedback_failed, Toast.LENGTH_SHORT).show();
                    if (sent) {
                        // Closing only after a success keeps the typed text for another try.
                        finish();
                    }
                });
    }
}
