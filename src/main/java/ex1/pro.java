/*
 * Solves a growth model with ten productivity shocks by iterating consumption and labour policies
 * over a capital grid. It then simulates 100 periods from a starting capital, using random shocks
 * and interpolated policies. The constructor runs the solver and the simulation, then starts a
 * thread that repaints every 100 ms and advances the shared volatile index t. On each repaint,
 * paint draws the labour value stored at the current t. The solver and the simulation reuse the
 * same fields (t, shock, j, k1), so sol must finish before the simulation loop reads them.
 */
package ex1;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// dsge0108
class pro extends Frame implements Runnable
{  double theta[]=new double[11], alpha, beta, uc;
   double kss, lss, h, k1, w, consHat, labHat, r;
   double con[][]=new double[11][101];
   double lab[][]=new double[11][101];
   double conNew[][]=new double[11][101];
   double labNew[][]=new double[11][101];
   double kPos;
   double k[]=new double[101], lstore[]=new double[101], error;
   int shock, mx, n, j, j1;
   volatile int t;
   public static void main(String [] args)
   {  Frame f=new pro();
      f.setTitle("dsge0108");
      f.setSize(700,700);
      f.setBackground(Color.yellow);
      f.setVisible(true);
   }
   pro()
   {  sol();
      k1=k[60];
      t=1;
      while (t<101)
      {  kPos=k1/h;         j=(int)kPos;        j1=j+1;
         // Math.random is in [0,1), so shock is uniform over 1..10.
         shock=(int)(10.0*Math.random())+1;
         consHat=con[shock][j]+(kPos-j)*(con[shock][j1]-con[shock][j]);
         lstore[t]=lab[shock][j]+(kPos-j)*(lab[shock][j1]-lab[shock][j]);
         // Next capital is current capital plus output minus consumption, with no depreciation
         // term.
         k1=k1+theta[shock]*Math.pow(k1,alpha)*Math.pow(lstore[t],1.0-alpha)-consHat;
         t++;
      }
      Thread th=new Thread(this);
      th.start();
      addWindowListener(new HandleEvent());
   }
   class HandleEvent extends WindowAdapter
   {  public void windowClosing(WindowEvent we)
      {  System.exit(0);
      }
   }
   public void run()
   {  t=1;
      while (t<100)
      {  repaint();
         try {Thread.sleep(100);}
         catch (InterruptedException err) {}
         t++;
      }
      repaint();
   }    
   public void paint(Graphics g)
   {  int tp=t, p1=(int)(500.0*lstore[tp]);
      g.fillRect(100+5*tp,600-p1,10,10);
      g.drawLine(100,600,100,100);
      g.drawLine(100,600,600,600);
   }
   // iterates the consumption and labour policies on the capital grid until they converge
   void sol()
   {  for (shock=1; shock<11; ++shock)       theta[shock]=0.95+0.01*shock;
      alpha=0.33;         beta=0.95;
      lss=(1.0-alpha)/(2.0-alpha);
      kss=lss*Math.pow((1.0/beta-1.0)/alpha,1.0/(alpha-1.0));
      // The grid spans 0 to twice steady-state capital, placing kss at node 50.
      h=2.0*kss/100.0;
      for (n=1; n<101; ++n)
      {  k[n]=n*h;
         for (shock=1; shock<11; ++shock)
         {  lab[shock][n]=lss;
            con[shock][n]=theta[shock]*Math.pow(k[n],alpha)*Math.pow(lab[shock][n],1.0-alpha);
         }
      }
      t=0;
      while (t<100)
      {  for (shock=1; shock<11; ++shock)
         {  for (n=10; n<91; ++n)
            {  k1=k[n]+theta[shock]*Math.pow(k[n],alpha)*Math.pow(lab[shock][n],1.0-alpha)-con[shock][n];
               kPos=k1/h;         j=(int)kPos;        j1=j+1;
               uc=0.0;
               for (mx=1; mx<11; ++mx)
               {  consHat=con[mx][j]+(kPos-j)*(con[mx][j1]-con[mx][j]);
                  labHat=lab[mx][j]+(kPos-j)*(lab[mx][j1]-lab[mx][j]);
                  r=theta[mx]*alpha*Math.pow(k1,alpha-1.0)*Math.pow(labHat,1.0-alpha);
                  uc=uc+beta*(1.0+r)/consHat;
               }
               // Multiplying by 0.1 averages over the ten equally likely shocks.
               uc=0.1*uc;
               conNew[shock][n]=1.0/uc;
               w=theta[shock]*(1.0-alpha)*Math.pow(k[n],alpha)*Math.pow(lab[shock][n],-alpha);
               // Labour comes from the condition c = w(1-l), solved for l.
               labNew[shock][n]=1.0-con[shock][n]/w;            
            }
         }
         error=0.0;
         for (shock=1; shock<11; ++shock)
         {  for (n=10; n<91; ++n)
            {  error=error+Math.pow((con[shock][n]-conNew[shock][n]),2.0)+Math.pow((lab[shock][n]-labNew[shock][n]),2.0);  }
         }
         for (shock=1; shock<11; ++shock)
         {  for (n=10; n<91; ++n)
            {  con[shock][n]=conNew[shock][n];
               lab[shock][n]=labNew[shock][n];
            }
         }
         // Setting t to 1000 exits the loop on convergence; otherwise it stops after 100 sweeps.
         if (error<0.0001)  t=1000;
         ++t;
      }
   }
}
