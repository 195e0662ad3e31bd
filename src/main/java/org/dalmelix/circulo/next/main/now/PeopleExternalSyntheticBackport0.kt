package org.dalmelix.circulo.next.main.now
