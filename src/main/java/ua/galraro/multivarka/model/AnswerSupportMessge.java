/*
 * Gson target for a support-message reply: a status code and an answer object whose answer_list
 * array holds one entry per message, each with answer text, id, recall text, status and time
 * string. Fields without an annotation are matched to JSON keys by their own names, so renaming
 * them changes parsing.
 */
package ua.galraro.multivarka.model;

import com.google.gson.annotations.SerializedName;

public class AnswerSupportMessge {
    private Answer answer;

    private int status;

    public Answer getAnswer() {
        return answer;
    }

    public int getStatus() {
        return status;
    }

    public static class Answer {
        @SerializedName("answer_list")
        private AnswerList[] answerLists;



        public AnswerList[] getAnswerLists() {
            return answerLists;
        }

        public static class AnswerList {
            private  String answer;
            private int id;
            private String recall;
            private int status;
            private String time;

            public String getAnswer() {
                return answer;
            }

            public int getId() {
                return id;
            }

            public String getRecall() {
                return recall;
            }

            public int getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }
    }

}
