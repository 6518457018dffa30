/*
 * Sends every stored form answer to the server through its own FormAnswerPostApi, one after
 * another, pausing two seconds between them. A failed send is logged and the loop moves on to the
 * next answer.
 */
package net.renrarix.situate.CustomForm;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormAnswer;

public class FormAnswerPost {

    private Context context;

    public FormAnswerPost(Context c){
        this.context = c;
    }

    public void sendAllFormAnswer(){
        // A null list means there is nothing to send, and the loop is skipped.
        final List<FormAnswer> formAnswerList= FormAnswer.getAll();
        if (formAnswerList != null) {
            for(FormAnswer formAnswer : formAnswerList) {
                FormAnswerPostApi formAnswerPostApi = new FormAnswerPostApi(this.context, formAnswer);
                try {
                    formAnswerPostApi.postJSON();
                    // postJSON only starts a background post when no other post is running, so the
                    // pause gives the previous post time to finish.
                    Thread.sleep(2000);
                } catch (IOException e) {
                    Log.e("FormAnswerPost", "Form answer not sent", e);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and stops, leaving the remaining answers unsent.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
