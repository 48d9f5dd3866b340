/* Stand-in server: assignment detail, apply, self-assign and training (issue: assignment detail, apply). */
package standin;

final class AssignmentRoutes {
    void register(Router r) {
    }
}
