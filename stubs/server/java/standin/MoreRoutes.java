/* Stand-in server: more tab, refer and earn, references, stats, feedback, notifications (issue: more tab). */
package standin;

final class MoreRoutes {
    void register(Router r) {
    }
}
