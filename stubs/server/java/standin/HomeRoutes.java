/* Stand-in server: cities, areas, brands, assignment lists, search and map (issue: location select, home tabs, search). */
package standin;

final class HomeRoutes {
    void register(Router r) {
    }
}
