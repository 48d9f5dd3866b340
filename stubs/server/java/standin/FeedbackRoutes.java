/* Stand-in server: train feedback, questionnaires, missions and notes (issue: train feedback). */
package standin;

final class FeedbackRoutes {
    void register(Router r) {
    }
}
