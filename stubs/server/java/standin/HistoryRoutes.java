/* Stand-in server: activity types, history lists, cancel and extend (issue: history). */
package standin;

final class HistoryRoutes {
    void register(Router r) {
    }
}
