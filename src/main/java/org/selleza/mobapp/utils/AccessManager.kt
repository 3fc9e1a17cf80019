/*
 * Maps numeric user types to permissions; both checks accept exactly the types 2 through 7 and
 * reject every other value, including 0 and 1.
 */
package org.selleza.mobapp.utils

class AccessManager {
    companion object{
        fun hasEditPlaceAccess(userType: Int): Boolean {

            return (userType == 5
                    || userType == 4
                    || userType == 6
                    || userType == 3
                    || userType == 7
                    || userType == 2)

        }

        fun hasTourLeaderAccess(userType: Int): Boolean {
            return (userType == 5
                    || userType == 4
                    || userType == 6
                    || userType == 3
                    || userType == 7
                    || userType == 2)
        }
    }

}
