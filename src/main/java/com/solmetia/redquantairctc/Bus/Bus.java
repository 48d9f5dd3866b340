package com.solmetia.redquantairctc.Bus;

/**
 * Holds one Otto bus shared by every poster and subscriber. It is created on first use.
 */
public class Bus {
    /**
     * Otto bus
     */
    static com.squareup.otto.Bus bus;

    /**
     * return the bus
     * @return Built-in bus
     */
   public static com.squareup.otto.Bus getbus()
   {
       if(bus==null)
       {
           bus=new com.squareup.otto.Bus();

       }
       return bus;
   }
}
