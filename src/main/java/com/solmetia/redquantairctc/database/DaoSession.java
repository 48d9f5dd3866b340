/*
 * Holds one greenDAO session over a SQLiteDatabase and builds a FeedbackDao and a QuestionsDao
 * from per-session copies of their configs. Each DAO is registered under its entity class. Each
 * config is cloned before its identity scope is set up, so sessions built from the same map keep
 * separate entity caches. clear() empties both caches without touching the database.
 */
package com.solmetia.redquantairctc.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig feedbackDaoConfig;
    private final DaoConfig questionsDaoConfig;

    private final FeedbackDao feedbackDao;
    private final QuestionsDao questionsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold a config for each DAO class. Cloning leaves the shared template in the
        // map unchanged.
        feedbackDaoConfig = daoConfigMap.get(FeedbackDao.class).clone();
        feedbackDaoConfig.initIdentityScope(type);

        questionsDaoConfig = daoConfigMap.get(QuestionsDao.class).clone();
        questionsDaoConfig.initIdentityScope(type);

        feedbackDao = new FeedbackDao(feedbackDaoConfig, this);
        questionsDao = new QuestionsDao(questionsDaoConfig, this);

        registerDao(Feedback.class, feedbackDao);
        registerDao(Questions.class, questionsDao);
    }
    
    public void clear() {
        feedbackDaoConfig.getIdentityScope().clear();
        questionsDaoConfig.getIdentityScope().clear();
    }

    public FeedbackDao getFeedbackDao() {
        return feedbackDao;
    }

    public QuestionsDao getQuestionsDao() {
        return questionsDao;
    }

}
