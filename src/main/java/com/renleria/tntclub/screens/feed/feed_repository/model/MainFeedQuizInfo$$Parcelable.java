/*
 * Writes a MainFeedQuizInfo and its quiz questions to an Android Parcel and reads them back in the
 * same order: id, post id, current question, the questions array, then the progress bar. Questions
 * go through writeQuestion and readQuestion, which use the same IdentityCollection as the quiz. A
 * question object held both as the current question and inside the array is therefore stored once
 * and restored as one instance. Answer options are written inline with no identity, so each read
 * builds new option objects.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for MainFeedQuizInfo with its questions and answer options, using the same
 * identity scheme as MainFeedHeader$$Parcelable. A negative array length marks a null array.
 */
public class MainFeedQuizInfo$$Parcelable implements Parcelable, ParcelWrapper<MainFeedQuizInfo> {

    private MainFeedQuizInfo mainFeedQuizInfo;

    public MainFeedQuizInfo$$Parcelable(MainFeedQuizInfo quizInfo) {
        mainFeedQuizInfo = quizInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mainFeedQuizInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(MainFeedQuizInfo quizInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(quizInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(quizInfo));
            parcel.writeLong(quizInfo.id);
            parcel.writeString(quizInfo.postId);
            // Example: if question Q is both quizInfo.question and questions[0], Q is written in
            // full under a new id here, and the loop below writes only that id for questions[0].
            writeQuestion(quizInfo.question, parcel, flags, identityMap);
            if (quizInfo.questions == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(quizInfo.questions.length);
                for (MainFeedQuizQuestion question : quizInfo.questions) {
                    writeQuestion(question, parcel, flags, identityMap);
                }
            }
            // writeIntArray writes -1 for a null array, and createIntArray turns that back into
            // null.
            parcel.writeIntArray(quizInfo.progressBar);
        }
    }

    private static void writeQuestion(MainFeedQuizQuestion question, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A null question is written as -1 in place of an id.
        if (question == null) {
            parcel.writeInt(-1);
            return;
        }
        int identity = identityMap.getKey(question);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(question));
        parcel.writeLong(question.id);
        parcel.writeInt(question.position);
        parcel.writeString(question.text);
        if (question.answers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(question.answers.length);
            // Each option is written as three values with no marker or identity: its id, its text
            // and its status.
            for (MainFeedQuizQuestionAnswerOption answer : question.answers) {
                parcel.writeLong(answer.id);
                parcel.writeString(answer.text);
                parcel.writeInt(answer.optionStatus);
            }
        }
        if (question.attachments == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(question.attachments.length);
            for (MainFeedAttachment attachment : question.attachments) {
                MainFeedAttachment$$Parcelable.write(attachment, parcel, flags, identityMap);
            }
        }
        parcel.writeLong(question.userAnswer);
        parcel.writeLong(question.rightAnswerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MainFeedQuizInfo getParcel() {
        return mainFeedQuizInfo;
    }

    public static final Parcelable.Creator<MainFeedQuizInfo$$Parcelable> CREATOR = new Creator<MainFeedQuizInfo$$Parcelable>() {

        @Override
        public MainFeedQuizInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new MainFeedQuizInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MainFeedQuizInfo$$Parcelable[] newArray(int size) {
            return new MainFeedQuizInfo$$Parcelable[size];
        }
    };

    /**
     * Used by both readers. An id that is in the map but still reserved belongs to an object whose
     * reading is not finished, and Parceler refuses to return it.
     */
    private static void checkLoop(IdentityCollection identityMap, int identity) {
        if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    public static MainFeedQuizInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            checkLoop(identityMap, identity);
            return (MainFeedQuizInfo) identityMap.get(identity);
        }
        int reservedIdentity = identityMap.reserve();
        MainFeedQuizInfo quizInfo = new MainFeedQuizInfo();
        // The empty quiz is stored under the reserved slot before its questions are read, so
        // lookups made while reading them can find it.
        identityMap.put(reservedIdentity, quizInfo);
        quizInfo.id = parcel.readLong();
        quizInfo.postId = parcel.readString();
        // Continuing the example, this reads Q in full and registers it under its id. The later
        // read of questions[0] then finds that id in the map and returns the same Q.
        quizInfo.question = readQuestion(parcel, identityMap);
        int size = parcel.readInt();
        // A negative length restores null, and 0 gives an empty array.
        if (size >= 0) {
            quizInfo.questions = new MainFeedQuizQuestion[size];
            for (int i = 0; i < size; i++) {
                quizInfo.questions[i] = readQuestion(parcel, identityMap);
            }
        }
        quizInfo.progressBar = parcel.createIntArray();
        identityMap.put(identity, quizInfo);
        return quizInfo;
    }

    private static MainFeedQuizQuestion readQuestion(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // This check comes before the map lookup, so -1 is never treated as an id.
        if (identity == -1) {
            return null;
        }
        if (identityMap.containsKey(identity)) {
            checkLoop(identityMap, identity);
            return (MainFeedQuizQuestion) identityMap.get(identity);
        }
        int reservedIdentity = identityMap.reserve();
        MainFeedQuizQuestion question = new MainFeedQuizQuestion();
        identityMap.put(reservedIdentity, question);
        question.id = parcel.readLong();
        question.position = parcel.readInt();
        question.text = parcel.readString();
        int size = parcel.readInt();
        if (size >= 0) {
            question.answers = new MainFeedQuizQuestionAnswerOption[size];
            for (int i = 0; i < size; i++) {
                // A new option object is built for every entry, even when the written quiz shared
                // one option between questions.
                MainFeedQuizQuestionAnswerOption answer = new MainFeedQuizQuestionAnswerOption();
                answer.id = parcel.readLong();
                answer.text = parcel.readString();
                answer.optionStatus = parcel.readInt();
                question.answers[i] = answer;
            }
        }
        size = parcel.readInt();
        if (size >= 0) {
            question.attachments = new MainFeedAttachment[size];
            for (int i = 0; i < size; i++) {
                // Attachments are read with the same identity map as the quiz.
                question.attachments[i] = MainFeedAttachment$$Parcelable.read(parcel, identityMap);
            }
        }
        question.userAnswer = parcel.readLong();
        question.rightAnswerId = parcel.readLong();
        // Registers the finished question under the id read at the start, so later references to
        // that id resolve to it.
        identityMap.put(identity, question);
        return question;
    }
}
